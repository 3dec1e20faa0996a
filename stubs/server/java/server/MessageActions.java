package server;

/** Actions of the reseller server's stand-in (see ResellerServer). */
final class MessageActions {
    private MessageActions() { }

    static void register(ResellerServer s) {
    }
}
