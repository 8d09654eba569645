package unnamed;

public final class ByteDispatchAction implements Callback2 {
    public final byte kind;
    public final Session session;

    public ByteDispatchAction(Session session, byte kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Session session = this.session;
        switch (b) {
            case 0:
                return Boolean.valueOf(!session.isActive);
            case 1:
                Selection selection = Session.createSelection(session.getEditState().text, TextRanges.range(0, session.getEditState().text.value.length()));
                session.onSelect.invoke(selection);
                long value = selection.value;
                session.cursor = new Cursor(value);
                session.selection = Selection.copyWith(session.selection, null, value, 5);
                session.update(true);
                return unit;
            default:
                Callback2 onDismiss = session.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return unit;
        }
    }
}
