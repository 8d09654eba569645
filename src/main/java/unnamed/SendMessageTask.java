package unnamed;

import java.util.List;

public final class SendMessageTask extends QueuedTask {
    public final MessageSession session;
    public final String label;
    public final List extras;

    public SendMessageTask(MessageSession session, String label, List extras) {
        this.session = session;
        this.label = label;
        this.extras = extras;
    }

    @Override
    public final void run() {
        AdEventHandler.handleAdResult(this.session.channel, MessageFormatter.format("/hwoV7yTfSzzFjpbqYNqOdpR\n", "v39cPsr6CVU=\n", this.label), false, false, this.extras);
    }
}
