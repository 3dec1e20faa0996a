package server;

/** Actions of the reseller server's stand-in (see ResellerServer). */
final class HistoryActions {
    private HistoryActions() { }

    static void register(ResellerServer s) {
    }
}
