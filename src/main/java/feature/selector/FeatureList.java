package feature.selector;

import java.util.ArrayList;

/**
 * Keeps MFeature entries after all other features. With 3 plain and 2 M features, index 4 is the
 * second MFeature.
 */
public class FeatureList {
	
    private final ArrayList<Feature> features = new ArrayList<Feature>();
    private final ArrayList<Feature> mFeatures = new ArrayList<Feature>();
    
    public boolean contains(Feature value) {
    	return features.contains(value) ? true : (mFeatures.contains(value));  
    }

	public Feature get(int index) {
		
		// An index past size() fails in mFeatures, and a negative index fails in features.
		if (index < features.size()) {
			return features.get(index);
		} else {
			return mFeatures.get(index-features.size());
		}
		
	}

	/**
	 * @return the first entry of the feature, null if the list has none
	 */
	public Feature find(FeatureKey key) {
		for (int i = 0; i < size(); i++) {
			if (get(i).getKey() == key) {
				return get(i);
			}
		}
		return null;
	}

	/**
	 * @return true if an entry with the id is listed and not active: the user may not use it
	 */
	public boolean isRestricted(String id) {
		for (int i = 0; i < size(); i++) {
			Feature feature = get(i);
			if (feature.getKey().id().equals(id)) {
				return !feature.isActive();
			}
		}
		return false;
	}

	public int getCount() {
		return size();
	}

	/**
	 * Replaces the entry equal to the value, keeping its position.
	 */
	public void update(Feature value) {
		ArrayList<Feature> list = (value instanceof MFeature) ? mFeatures : features;
		int index = list.indexOf(value);
		if (index >= 0) {
			list.set(index, value);
		}
	}

	public int size() {
		return features.size()+mFeatures.size();
	}

	public void clear() {
		features.clear();
		mFeatures.clear();
	}

	public void remove(Feature value) {
		if (value instanceof MFeature) mFeatures.remove(value); else features.remove(value);
	}

	/**
	 * Duplicates are allowed. remove drops only the first match.
	 */
	public void add(Feature value) {
		if (value instanceof MFeature) {
			mFeatures.add(value); 
		} else {
			features.add(value);
		}

	}
	
    @Override
    public String toString() {
    	return features.toString()+" "+mFeatures.toString();
    }
}
