package server;

/** Actions of the reseller server's stand-in (see ResellerServer). */
final class BalanceActions {
    private BalanceActions() { }

    static void register(ResellerServer s) {
    }
}
