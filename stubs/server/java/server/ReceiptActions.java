package server;

/** Actions of the reseller server's stand-in (see ResellerServer). */
final class ReceiptActions {
    private ReceiptActions() { }

    static void register(ResellerServer s) {
    }
}
