package server;

/** Actions of the reseller server's stand-in (see ResellerServer). */
final class PointActions {
    private PointActions() { }

    static void register(ResellerServer s) {
    }
}
