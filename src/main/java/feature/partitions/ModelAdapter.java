/*
 * A ModelListener tied to a PartitionChange that overrides no methods of its own.
 */
package feature.partitions;

import jclient.ModelListener;

class ModelAdapter implements ModelListener {

    final PartitionChange owner;

    ModelAdapter(PartitionChange host) {
        owner = host;
    }

}
