/*
 * Completes a load of model properties. On success the properties are put on the partition, which
 * is then passed to the value callback. On failure the callback receives a new partition for the
 * same spec that carries one validation issue.
 */
package feature.partitions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ixnorel.ValidationIssue;

import jutils.ValueCallback;
import jutils.async.ResultCallback;

class PropertiesLoadCallback implements ResultCallback<Map<String, String>> {

    final Partition node;
    final ValueCallback callback;
    final PartitionContext manager;

    PropertiesLoadCallback(PartitionContext modelTree, Partition modelNode, ValueCallback modelCallback) {
        manager = modelTree;
        node = modelNode;
        callback = modelCallback;
    }

    @Override
    public void onSuccess(Map<String, String> modelProperties) {
        // The node is changed in place before the callback sees it, so the callback receives the
        // same object with the new attributes.
        node.putAttributes(modelProperties);
        callback.accept(node);
    }

    @Override
    public void onFailure(Throwable cause) {
        List errors = new ArrayList<>();
        // A null cause gets a fixed message in place of its own.
        errors.add(ValidationIssue.of(cause == null ? "Model properties can not be loaded": cause.getMessage()));
        final Partition modelError = new Partition(node.getAccountSpec(), errors);
        callback.accept(modelError);
    }

}
