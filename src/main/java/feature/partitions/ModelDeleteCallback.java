/*
 * Handles the outcome of a request to delete a model partition. On success it builds an
 * InvestmentModelBuilder with DELETE and queues it, and DeleteResultHandler passes the resulting
 * partition to the value callback. On failure the callback receives a new partition for the same
 * spec that carries one validation issue.
 */
package feature.partitions;

import java.util.ArrayList;
import java.util.List;

import ixnorel.ValidationIssue;

import jutils.ValueCallback;
import jutils.async.ResultCallback;
import jutils.thread.TaskQueue;

class ModelDeleteCallback implements ResultCallback<Boolean> {

    final Partition node;
    final ValueCallback callback;
    final PartitionContext manager;

    ModelDeleteCallback(PartitionContext modelTree, Partition modelNode, ValueCallback modelCallback) {
        manager = modelTree;
        node = modelNode;
        callback = modelCallback;
    }

    @Override
    public void onSuccess(Boolean deleteResult) {
        // The Boolean value is not checked, so any success starts the delete.
        runDelete(node);
    }

    @Override
    public void onFailure(Throwable cause) {
        List errors = new ArrayList<>();
        // A null cause gets a fixed message in place of its own.
        errors.add(ValidationIssue.of(cause == null ? "Model properties can not be deleted": cause.getMessage()));
        final Partition modelError = new Partition(node.getAccountSpec(), errors);
        callback.accept(modelError);
    }

    private void runDelete(Partition modelNode) {
        final InvestmentModelBuilder builder = new InvestmentModelBuilder(modelNode, InvestmentModelAction.DELETE, new DeleteResultHandler(this));
        // The cast picks the TaskQueue overload of queueSubscribe for a null argument.
        builder.queueSubscribe((TaskQueue) null);
    }

}
