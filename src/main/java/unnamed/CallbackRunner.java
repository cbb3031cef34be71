package unnamed;

import kotlin.Unit;

/**
 * All kinds behave the same: get passes the account id to sink.k and returns Unit. The kind only
 * tells instances apart.
 */
public final class CallbackRunner implements Supplier2 {
    public final byte kind;
    public final gz0 sink;
    public final AccountItem account;

    public CallbackRunner(gz0 sink, AccountItem accountItem, byte b) {
        this.kind = b;
        this.sink = sink;
        this.account = accountItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sink.k(this.account.id);
                break;
            case 1:
                this.sink.k(this.account.id);
                break;
            case 2:
                this.sink.k(this.account.id);
                break;
            case 3:
                this.sink.k(this.account.id);
                break;
            case 4:
                this.sink.k(this.account.id);
                break;
            default:
                this.sink.k(this.account.id);
                break;
        }
        return Unit.INSTANCE;
    }
}
