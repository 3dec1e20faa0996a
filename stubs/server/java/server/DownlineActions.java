package server;

/** Actions of the reseller server's stand-in (see ResellerServer). */
final class DownlineActions {
    private DownlineActions() { }

    static void register(ResellerServer s) {
    }
}
