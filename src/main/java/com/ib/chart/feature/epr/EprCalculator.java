/*
 * Builds the expected price range as time-stamped points whose half-width is startPrice × iv ×
 * √days × sdCount, where days is the trading time elapsed since the start. calculate validates its
 * inputs, widens the window to whole days and picks one of three walks by bar size: multi-day
 * steps, one point per trading day, or one point per intraday slot. Each walk opens with a
 * zero-width range at the start price and keeps adding to the day count as it advances, so each
 * point depends on all the trading time before it.
 */
package com.ib.chart.feature.epr;

import solleza.ChartUtils;
import solleza.data.ExchangeLocalPeriod;
import solleza.settings.BarSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import cybezo.data.TimeSlot;
import cybezo.data.TradingHours;

import jutils.ChartCalendar;
import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.ErrorLog;
import jutils.ListUtil;
import jutils.TimeInterval;
import jutils.TradingCalendar;

import org.jfree.data.Range;

/* Calculates the EPR ranges */
class EprCalculator {

    public static List<EprPoint>
    calculate(double startPrice, double iv, long startTime, long endTime, TradingHours data, BarSize settings,
            int sdCount) {
        if (!ErrorLog.isValidNumber(startPrice) || !ErrorLog.isValidNumber(iv) //
                || !ErrorLog.isValidTime(startTime) || !ErrorLog.isValidTime(endTime) //
                || startTime > endTime || data == null || settings == null || settings.isUnsupported()) {
            // Bad numbers or times, a reversed window, missing inputs or an unsupported bar size
            // give an empty list, not an exception.
            return Collections.emptyList();
        }
        DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINER, "calculate", startPrice, iv, startTime, endTime,
                settings);
        long start = ChartUtils.startOfDay(startTime);
        // The end becomes the midnight after endTime's day and is exclusive, so the whole last day
        // is covered; endTime at noon Tuesday gives Wednesday 00:00.
        long end = ChartUtils.startOfDay(endTime) + 86400000L;
        if (settings.isMultiDay()) {
            return calculateSteps(startPrice, iv, start, end, settings, sdCount);
        }
        return settings.isIntraday() ? calculateIntraday(startPrice, iv, start, end,
                data, settings, sdCount) : calculateDaily(startPrice, iv, start, end, data,
                        settings, sdCount);
    }

    private static List<EprPoint>
    calculateSteps(double startPrice, double iv, long startTime, long endTime, BarSize settings,
            int sdCount) {
        // Weekly steps that start on a bar boundary can count five trading days per week without
        // walking the calendar.
        boolean isWeekly = settings.getUnit() == ExchangeLocalPeriod.WEEK;
        // only the first step may start off the bar boundary
        boolean aligned = isWeekly && startTime == settings.alignStart(startTime);
        List<EprPoint> points = new ArrayList<>();
        points.add(new EprPoint(startTime, new Range(startPrice, startPrice)));
        int days = 0;
        for (long step = startTime; step < endTime; ) {
            long next = settings.nextStart(step + 1);
            // days accumulates across steps: two-week bars add 10 per aligned step, and other
            // steps add the trading days counted between step and next.
            days += aligned ? settings.getCount() * 5 : countBusinessDays(step, next);
            long t = next - 1; // the point ends 1 millisecond before the next step starts
            Range range = rangeFor(startPrice, iv, days, sdCount);
            DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINEST, "add", step, next, days, range);
            points.add(new EprPoint(t, range));
            step = next;
            // Every later step begins at a boundary returned by nextStart, so weekly steps after
            // the first use the fixed count.
            aligned = isWeekly;
        }
        return points;
    }

    private static List<EprPoint>
    calculateDaily(double startPrice, double iv, long startTime, long endTime, TradingHours data,
            BarSize settings, int sdCount) {
        ChartCalendar calendar = ChartCalendar.of(startTime);
        // Both bounds are midnights, so this is a whole number of calendar days, for example 3
        // from Monday to Thursday; the max keeps it non-negative.
        int count = (int) Math.max(TimeUnit.MILLISECONDS.toDays(endTime - startTime), 0);
        List<EprPoint> points = new ArrayList<>(count);
        int days = 0;
        for (int i = 0; i < count; i++, calendar = calendar.addDays(1, true)) {
            if (!TradingCalendar.isTradingDay(calendar)) {
                continue;
            }
            // On the first trading day, if its session has not opened yet, a zero-width point goes
            // 1 ms before the day's calendar time and days starts at 1, so that day's candle
            // already spans one day; if the session is already open, the candle gets days = 0 and
            // zero width.
            if (days == 0) {
                List<TimeSlot> fullDay = data.getSlots(settings, calendar);
                if (!fullDay.isEmpty()) {
                    long time = fullDay.get(0).getInterval().getStart();
                    if (time > ChartCalendar.currentTime()) {
                        // start candle
                        long t = calendar.getTimeInMillis() - 1;
                        DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINEST, "add", days, t, startPrice);
                        points.add(new EprPoint(t, new Range(startPrice, startPrice)));
                        ++days;
                    }
                }
            }

            // day candle
            Range range = rangeFor(startPrice, iv, days, sdCount);
            // Stamped at the day's last millisecond, since 86400000 ms is one day.
            long t = calendar.getTimeInMillis() + 86400000L - 1;
            DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINEST, "add", days, t, range);
            points.add(new EprPoint(t, range));
            ++days;
        }
        DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINER, "calculated", count, points.size());
        return points;
    }

    private static List<EprPoint>
    calculateIntraday(double startPrice, double iv, long startTime, long endTime,
            TradingHours data, BarSize settings, int sdCount) {
        ChartCalendar calendar = ChartCalendar.of(startTime);
        int count = (int) Math.max(TimeUnit.MILLISECONDS.toDays(endTime - startTime), 0);
        int samplesPerDay = countSamplesPerDay(data, settings);
        List<EprPoint> points = new ArrayList<>(count * samplesPerDay);

        int days = 0;
        // intradayLag is the part of the first day after its last sample; later days subtract it
        // so they continue from where the first day's samples ended.
        double intradayLag = 0;
        for (int i = 0; i < count; i++, calendar = calendar.addDays(1, true)) {
            if (!TradingCalendar.isTradingDay(calendar)) {
                continue;
            }
            List<TimeSlot> sampleList = data.getSlots(settings, calendar);
            double dailyRange = data.getDayLength(calendar);
            if (days == 0) {
                trimAndShift(sampleList, ChartCalendar.currentTime());
            }
            for (TimeSlot sample : sampleList) {
                double value = normalizedValue(sample, dailyRange);
                // Trace: if the first day's last sample ends at 0.6 of the day, intradayLag is
                // 0.4; on the next day (days = 1) a sample at 0.25 gets 1 − 0.4 + 0.25 = 0.85,
                // which is 0.25 past the first day's last point.
                Range range = rangeFor(startPrice, iv, days - intradayLag + value, sdCount);
                DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINEST, "add", days, sample, value, range);
                points.add(new EprPoint(sample.getInterval().getEnd(), range));
            }
            // If the first day has no samples left, intradayLag stays 0.
            if (days == 0 && !sampleList.isEmpty()) {
                intradayLag = 1.0 - normalizedValue(ListUtil.last(sampleList), dailyRange);
                DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINER, "intraday lag", intradayLag);
            }
            ++days;
        }
        DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINER, "calculated", count, points.size());
        return points;
    }

    private static double normalizedValue(TimeSlot sample, double dailyRange) {
        // Fraction of the trading day reached at the end of the slot: an offset of 3 h plus a
        // length of 1 h over a 6.5 h day gives about 0.615.
        return (sample.getOffset() + sample.getInterval().getLength()) / dailyRange;
    }

    // drops samples that already ended and anchors the rest at the first sample still ahead of now
    private static void trimAndShift(List<TimeSlot> intraday, long now) {
        TimeSlot first = null;
        // A slot that contains now is neither removed nor chosen as the anchor; the loop stops at
        // the first slot that starts after now.
        for (Iterator<TimeSlot> iterator = intraday.iterator(); iterator.hasNext(); ) {
            TimeSlot sample = iterator.next();
            long t = sample.getInterval().getEnd();
            if (t < now) {
                DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINER, "already past", sample);
                iterator.remove();
            } else if (sample.getInterval().getStart() > now) {
                first = sample;
                break;
            }
        }
        // With no future slot, the first day yields no points.
        if (first == null) {
            DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINER, "not enough left for today");
            intraday.clear();
            return;
        }
        // When nothing comes before the anchor, a zero-length slot at its start with offset 0 is
        // put first, so the day opens with a zero-width point.
        if (first == ListUtil.first((Iterable<TimeSlot>) intraday)) {
            long time = first.getInterval().getStart();
            intraday.add(0, new TimeSlot(new TimeInterval(time, time), 0));
            return;
        }
        // Otherwise each remaining slot, including any in-progress one before the anchor, is
        // replaced by its shift by the anchor's offset.
        long offset = first.getOffset();
        DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINER, "shift offset", offset);
        for (int i = 0; i < intraday.size(); i++) {
            intraday.set(i, intraday.get(i).shift(offset));
        }
    }

    private static int countSamplesPerDay(TradingHours data, BarSize settings) {
        // Session length over bar length, rounded up: 390 minutes with 60-minute bars gives 7.
        return (int) Math.ceil((double) data.getSessionLength() / settings.getLength());
    }

    private static int countBusinessDays(long startTime, long endTime) {
        int business = 0;
        for (ChartCalendar calendar = ChartCalendar.of(startTime); calendar.getTimeInMillis() < endTime; calendar =
                calendar.addDays(1, true)) {
            if (TradingCalendar.isTradingDay(calendar)) {
                ++business;
            }
        }
        return business;
    }

    private static Range rangeFor(double startPrice, double iv, double days, int sdCount) {
        // Width grows with the square root of elapsed days: startPrice 100, iv 0.02, days 4 and
        // sdCount 2 give a deviation of 8 and a range of 92 to 108; days 0 gives a zero-width
        // range.
        double deviation = startPrice * iv * Math.sqrt(days) * sdCount;
        return new Range(startPrice - deviation, startPrice + deviation);
    }

}
