package unnamed;

import java.util.Calendar;

public final class EventRecordTask extends Lifecycle {
    public final KeyValueStore eventLog;
    public final String eventName;
    public final String eventValue;

    public EventRecordTask(KeyValueStore eventLog, String eventName, String eventValue) {
        this.eventLog = eventLog;
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    @Override
    public final void run() {
        String value = this.eventValue;
        KeyValueStore store = this.eventLog;
        String name = this.eventName;
        store.putValue(name, value);
        String label = StringConstants.label;
        String timestampKey = StringUtils.join("", "", new StringBuilder().append(name).append(label));
        store.putValue(timestampKey, Long.toString(Calendar.getInstance().getTimeInMillis()));
    }
}
