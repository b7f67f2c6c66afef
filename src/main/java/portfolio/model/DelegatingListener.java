package portfolio.model;

import jalrotor.models.Callback;

import jfix.FixMessage;

class DelegatingListener implements Callback<FixMessage> {
    final ResponseDispatcher owner;
    final Callback listener;

    DelegatingListener(ResponseDispatcher owner, Callback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void execute(FixMessage data) {
        listener.execute(data);
    }
}
