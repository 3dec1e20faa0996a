package server;

/** Actions of the reseller server's stand-in (see ResellerServer). */
final class VerifyActions {
    private VerifyActions() { }

    static void register(ResellerServer s) {
    }
}
