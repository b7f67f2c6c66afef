/*
 * Turns a fetched contract and text inputs into a one-leg partition transfer. When the contract
 * arrives it parses quantity and price, builds the leg and an account partition, and asks
 * PartitionContext to transfer, with TransferResultCallback reporting the outcome. A failed
 * contract fetch is written to both the owner's log and ErrorLog.
 */
package pelbetec.privatehk;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;

import jfix.OrderSide;

import jutils.ErrorLog;

import feature.partitions.Partition;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionLeg;

import trader.common.data.ContractCallback;

class TransferCallback  implements ContractCallback
{
    final String quantityText;
    final String priceText;
    final String accountText;
    final String modelText;
    final SimulationMgr.TransferPositionToPartition owner;

    TransferCallback(SimulationMgr.TransferPositionToPartition owner, String quantityText, String priceText, String accountText, String modelText) {
        this.owner = owner;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.accountText = accountText;
        this.modelText = modelText;
    }

    @Override
    public void onContract(MarketDataContract contract) {
        // Parsed only once the contract arrives, so non-numeric quantity or price text throws
        // NumberFormatException here rather than at construction.
        Integer quantity = Integer.valueOf(this.quantityText);
        // Side code '1' for a positive quantity and '2' for zero or negative: "-5" gives '2', and
        // the leg keeps quantity -5 as is.
        PartitionLeg leg = new PartitionLeg(contract, quantity, OrderSide.fromCode(quantity.intValue() > 0 ? '1' : '2'), Double.valueOf(this.priceText));
        Partition partition = new Partition(new AccountSpec(this.accountText, this.modelText));
        PartitionContext.instance().transfer(partition, leg, new TransferResultCallback(this));
    }

    @Override
    public void onFailure(String message) {
        this.owner.log().write("Contract fetch failure: " + message);
        ErrorLog.log("Contract fetch failure: " + message);
    }
}
