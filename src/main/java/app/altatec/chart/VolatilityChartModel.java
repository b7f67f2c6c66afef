/*
 * Holds one OptionChartModel per underlying symbol and routes each ChartModel call to the model
 * for its symbol. While ChartView.stop is clear, reads for an unknown symbol return null or
 * MarketStatus.UNKNOWN, and writes for one are dropped. Imported fits are kept by name in a
 * registry and also pushed into the per-symbol models named by each fit's coefficients. The
 * supported volatility/price choices come from a selection copied in through setChoiceSelection. A
 * fresh instance is built from an older one to change the symbol set.
 */
package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.jolt.ref.IVFitCurve;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.IndexedMap;
import com.ib.jolt.util.Iterables;
import com.ib.jolt.util.Maps;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;

import ia.altatec.ImportedFit;
import ia.altatec.VolPriceChoice;
import ia.altatec.VolPriceChoiceSelection;
import app.altatec.chart.Exporter.OutputType;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jclient.MarketDataContract;

import jfix.OptionRight;

/** The chart models for the original Volatility Lab. */
final class VolatilityChartModel implements ChartModel {
		
			// fields
			private final Map<String,OptionChartModel> underlyings;
			/**
			 * The field is final and is updated in place by copyFrom, so isSupported reads the
			 * latest selection without the object being replaced.
			 */
			private final VolPriceChoiceSelection choiceSelection = new VolPriceChoiceSelection();
			private final IndexedMap<String, ImportedFit> importedFits = new IndexedMap<String, ImportedFit>();
		
			/** The copy constructor. */
			public VolatilityChartModel(VolatilityChartModel old, Collection<String> syms) {
				// Sized for the symbol list. Only symbols in syms are carried over, so symbols
				// held by old but absent here are dropped.
				underlyings = Maps.newHashMap( syms.size() );
		
				for (String sym : syms) {
		            // Each per-symbol model is built from the old model's entry for that symbol;
		            // when old is null or lacks the symbol, it is built from null.
		            underlyings.put( sym, new OptionChartModel( sym, null != old ? old.underlyings.get( sym) : null) );

					if ( ChartView.stop) break;
				}
		
				// update selection
				choiceSelection.update();
			}
		
			/**
			 * {@inheritDoc}
			 */
			@Override
			public IndexedMap<Double,Double> getVolCurve(VolCurveType t, String sym) {
		        OptionChartModel u = underlyings.get( sym);
		        // Example: for a symbol never passed to the constructor, get returns null and so
		        // does this method.
		        return ChartView.stop ||  null != u ? u.getPoints( t) : null;
		    }

			/**
			 * {@inheritDoc}
			 */
			@Override
			public MarketStatus getMarketStatus(String sym) {
				OptionChartModel u = underlyings.get( sym);
				return ChartView.stop ||  null != u ? u.getStatus() : MarketStatus.UNKNOWN;
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public IndexedMap<Double,IntervalData> getIntervals(String sym, OptionRight r) {
				OptionChartModel u = underlyings.get( sym);
				return ChartView.stop ||  null != u ? u.getIntervals( r) : null;
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public IntervalData getInterval(String sym, OptionRight r, double strike) {
				OptionChartModel u = underlyings.get( sym);
				return ChartView.stop ||  null != u ? u.getInterval( r, strike) : null;
			}

			/* (non-Javadoc)
			 * @see app.altatec.chart.ChartModel#getFitCurve(java.lang.String, java.lang.String)
			 */
			@Override
			public IndexedMap<Double, Double> getFitCurve(String name, String sym) {
				OptionChartModel u = underlyings.get( sym);
				return ChartView.stop ||  null != u ? u.getPointsByName( name) : null;
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public IndexedMap<String, ImportedFit> getImportedFits() {
				return importedFits;
			}

			/* (non-Javadoc)
			 * @see app.altatec.chart.ChartModel#putInterval(java.lang.String, double, jfix.OptionRight, com.ib.chart.data.IntervalData)
			 */
			@Override
			public void putInterval(String sym, double strike, OptionRight r, IntervalData data) {
		        OptionChartModel u = underlyings.get( sym);
		        
		        // A write for an unknown symbol returns quietly instead of adding a model; the
		        // symbol set is fixed at construction.
		        if ( ! ChartView.stop &&  null == u) return;

		        u.putInterval( r, strike, data);
		    }
		
			/* (non-Javadoc)
			 * @see app.altatec.chart.ChartModel#resetUnderlying(java.lang.String)
			 */
			@Override
			public void resetUnderlying(String sym) {
		        OptionChartModel u = underlyings.get( sym);
		    	
		    	if ( ! ChartView.stop &&  null == u) return;
		    	
		        u.clearAll();
		    }

			/* (non-Javadoc)
			 * @see app.altatec.chart.ChartModel#putCurve(com.ib.nia.model.data.ModelVolatility.VolCurveType, java.lang.String, java.util.Map, com.ib.jolt.ref.IVFitCurve)
			 */
			@Override
			public void putCurve(VolCurveType t, String sym, Map<Double,Double> data, IVFitCurve curve) {
		        OptionChartModel u = underlyings.get( sym);
		        
		        if ( ! ChartView.stop &&  null == u) return;
		        
		        u.setCurve( t, data, curve);
			}
		
			/* (non-Javadoc)
			 * @see app.altatec.chart.ChartModel#setUnderlyingContract(java.lang.String, jclient.MarketDataContract)
			 */
			@Override
			public void setUnderlyingContract(String symbol, MarketDataContract source) {
				OptionChartModel u = underlyings.get( symbol);
				
		    	if ( ! ChartView.stop && null == u) return;

				u.setSource( source);
			}
		
			/* (non-Javadoc)
			 * @see app.altatec.chart.ChartModel#updateInterval(java.lang.String, double, jfix.OptionRight, com.ib.chart.data.IntervalData)
			 */
			@Override
			public void updateInterval(String symbol, double strike, OptionRight right, IntervalData data) {
				OptionChartModel u = underlyings.get( symbol);
				
		    	if ( ! ChartView.stop && null == u) return;

		    	// Unlike putInterval, this goes through putShadowInterval on the per-symbol model.
		    	u.putShadowInterval( right, strike, data);
			}
		
			/**
			 * {@inheritDoc}
			 */
			@Override
			public boolean isSupported( VolPriceChoice p) {
				return choiceSelection.contains( p);
			}
		
			/** Update the volatility/price choice selection. */
			public void setChoiceSelection( VolPriceChoiceSelection sel) {
				choiceSelection.copyFrom( sel);
			}

			/** Set the named imported fit to be visible or not. */
			public void setFitVisible(String sym, boolean visible) {
				// This goes through getFit, so a name with no registered fit acts on
				// ImportedFit.UNSET instead of throwing on null.
				getFit( sym).setVisible( visible);
			}

			/** Reset all underlying models. */
			public void refreshAll() {
				for (OptionChartModel mdl : underlyings.values() ) {
					// Resets each per-symbol model; the symbol set and the imported fit registry
					// stay as they are.
					mdl.reset();

					if ( ChartView.stop) break;
				}
			}
		
			/** Collect and export the data maps in our underlying models. */
			public void export(Map<OutputType,PrintWriter> target, Set<ExportOption> options, Expiry e) {
				// prepare output streams 
				VolExportWriter.writeHeaders( target, options);
			
				// process the underlyings
		        for (String sym : new TreeSet<String>( underlyings.keySet() ) ) {
					// Rows are written in sorted symbol order because the keys are copied into a
					// TreeSet; the headers were written once before this loop.
					VolExportWriter.writeRows( underlyings.get( sym), target, options, e);

					if ( ChartView.stop) break;
				}
			}

			/** Load the specified fits into all matching models. */
			public void importFits( Collection<ImportedFit> fits) {
				for (ImportedFit e : Iterables.notNull( fits) ) {
					importFit( e);

					if ( ChartView.stop) break;
				}
			}

			public boolean importFit( ImportedFit fit) {
				boolean changed = false;
				// The registry entry is stored, or replaced by name, before any model is touched,
				// even if no symbol matches.
				importedFits.put( fit.getName(), fit);
				
				for (Map.Entry<String,double []> coefs : fit.getCoefficients().entrySet() ) {
					// Coefficient keys name the underlyings, and a key with no model here is
					// skipped. Example: a fit with coefficients for symbols A and B, with only A
					// loaded, calls addFit once, and changed is what that call returned.
					OptionChartModel ucm = underlyings.get( coefs.getKey() );
					if (ucm != null) {
						changed |= ucm.addFit( fit);
					}

					if ( ChartView.stop) break;
				}
				return changed;
			}

			public boolean removeFit(String fitName) {
				boolean changed = false;
                // The fit is removed from the registry and then from every per-symbol model, so
                // changed reports whether any model held it.
                importedFits.remove( fitName);

                for (OptionChartModel ucm : underlyings.values() ) {
                	changed |= ucm.removeFit( fitName);

                	if ( ChartView.stop) break;
                }
				return changed;
			}

            /** @return the specified fit or {@link ImportedFit#UNSET} if missing */
            private ImportedFit getFit(String sym) {
                // Example: while ChartView.stop is clear, an unregistered name yields
                // ImportedFit.UNSET.
                ImportedFit e = importedFits.get( sym);
                return ChartView.stop ||  null != e ? e : ImportedFit.UNSET;
            }
		}
