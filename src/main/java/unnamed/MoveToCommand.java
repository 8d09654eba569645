package unnamed;

public final class MoveToCommand extends PathCommand {

    public final float posX;
    public final float posY;

    public MoveToCommand(float posX, float posY) {
        super(3);
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MoveToCommand)) return false;
        MoveToCommand that = (MoveToCommand) obj;
        if (Float.compare(this.posX, that.posX) != 0) return false;
        return Float.compare(this.posY, that.posY) == 0;
    }

    @Override
    public int hashCode() {
        int i = Float.hashCode(this.posX);
        i *= 31;
        i += Float.hashCode(this.posY);
        return i;
    }

    @Override
    public String toString() {
        return "MoveTo(x=" + posX + ", y=" + posY + ")";
    }

}
