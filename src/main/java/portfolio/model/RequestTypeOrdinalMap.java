/*
 * Maps each FixDimensionRequest.RequestType constant to a small number for switching: GET_MODELS
 * to 1, CREATE_MODEL to 2, UPDATE_MODEL to 3, DELETE_MODEL to 4, and any other constant to 0. The
 * array is indexed by ordinal, so the mapping stays right if the enum's order changes.
 */
package portfolio.model;

import jfix.FixDimensionRequest;

class RequestTypeOrdinalMap {
    static final int[] requestTypeOrdinals;
    static {
        requestTypeOrdinals = new int[FixDimensionRequest.RequestType.values().length];
        try {
            requestTypeOrdinals[FixDimensionRequest.RequestType.GET_MODELS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }
        try {
            requestTypeOrdinals[FixDimensionRequest.RequestType.CREATE_MODEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }
        try {
            requestTypeOrdinals[FixDimensionRequest.RequestType.UPDATE_MODEL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }
        try {
            requestTypeOrdinals[FixDimensionRequest.RequestType.DELETE_MODEL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }
    }
}
