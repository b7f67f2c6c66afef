package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.HashMap;

/**
 * The positions of the restricted accounts of a model, by account.
 */
class ModelSnapshotMap extends HashMap<AccountSpec, PositionItem> {
}
