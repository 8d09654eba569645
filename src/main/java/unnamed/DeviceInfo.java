package unnamed;

public final class DeviceInfo extends DeviceBase {
    public final int arch;
    public final int cores;
    public final long diskSpace;
    public final int state;
    public final long ram;
    public final boolean simulator;
    public final String model;
    public final String modelClass;
    public final String manufacturer;

    public DeviceInfo(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceBase)) {
            return false;
        }
        DeviceInfo that = (DeviceInfo) (DeviceBase) o;
        return this.arch == that.arch && this.model.equals(that.model) && this.cores == that.cores && this.ram == that.ram && this.diskSpace == that.diskSpace && this.simulator == that.simulator && this.state == that.state && this.manufacturer.equals(that.manufacturer) && this.modelClass.equals(that.modelClass);
    }

    @Override
    public final int hashCode() {
        int result = this.arch;
        int hash = ((((((result ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.cores) * 1000003) ^ ((int) ((this.ram >>> 32) ^ this.ram));
        int hash2 = ((((((hash * 1000003) ^ (int) ((this.diskSpace >>> 32) ^ this.diskSpace)) * 1000003) ^ (this.simulator ? 1231 : 1237)) * 1000003 ^ this.state) * 1000003 ^ this.manufacturer.hashCode()) * 1000003;
        return hash2 ^ this.modelClass.hashCode();
    }

    @Override
    public final String toString() {
        return "Device{arch=" +
                this.arch + ", " +
                "model=" +
                this.model + ", " +
                "cores=" +
                this.cores + ", " +
                "ram=" +
                this.ram + ", " +
                "diskSpace=" +
                this.diskSpace + ", " +
                "simulator=" +
                this.simulator + ", " +
                "state=" +
                this.state + ", " +
                "manufacturer=" +
                this.manufacturer + ", " +
                "modelClass=" +
                this.modelClass + "}";
    }
}
