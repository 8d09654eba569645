/*
 * Callback that receives either an update event or a failure event.
 */
package unnamed;

public interface Listener2 {
   void onUpdate(UpdateEvent e);

   void onFailure(FailureEvent e);
}
