/*
 * Keeps a subscriber registered with a host from construction until unsubscribe. unsubscribe
 * removes it and drops the reference.
 */
package unnamed;

public final class ScopedSubscription {
    public final SubscriptionHost subscriptions;
    public Subscriber subscription;

    public ScopedSubscription(SubscriptionHost subscriptions, Subscriber subscription) {
        this.subscriptions = subscriptions;
        this.subscription = subscription;
        // Registration happens inside the constructor, so a new instance is already subscribed.
        subscriptions.add(subscription);
    }

    public final void unsubscribe() {
        subscriptions.remove(subscription);
        subscription = null;
    }
}
