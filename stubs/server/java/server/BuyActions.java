package server;

/** Actions of the reseller server's stand-in (see ResellerServer). */
final class BuyActions {
    private BuyActions() { }

    static void register(ResellerServer s) {
    }
}
