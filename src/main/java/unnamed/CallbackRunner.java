/*
 * Binds an account to a one-argument callback so it can be fired later with no arguments: invoke
 * reads the account's id at call time, passes it to sink and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * All kinds behave the same: get passes the account id to sink.invoke and returns Unit. The kind only
 * tells instances apart.
 */
public final class CallbackRunner implements Function0 {
    public final byte kind;
    public final Function1 sink;
    public final AccountItem account;

    public CallbackRunner(Function1 sink, AccountItem accountItem, byte b) {
        this.kind = b;
        this.sink = sink;
        this.account = accountItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sink.invoke(this.account.id);
                break;
            case 1:
                this.sink.invoke(this.account.id);
                break;
            case 2:
                this.sink.invoke(this.account.id);
                break;
            case 3:
                this.sink.invoke(this.account.id);
                break;
            case 4:
                this.sink.invoke(this.account.id);
                break;
            default:
                this.sink.invoke(this.account.id);
                break;
        }
        // Unit is returned whatever sink returns, so the callback's own result is dropped.
        return Unit.INSTANCE;
    }
}
