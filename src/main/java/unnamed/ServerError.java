package unnamed;

public final class ServerError implements ErrorInfo {
    public final Integer code;
    public final String message;

    public ServerError(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public final Integer getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerError)) {
            return false;
        }
        ServerError o = (ServerError) other;

        // Compare 'code' properties
        if (!Extensions.areEqual(this.code, o.code)) {
            return false;
        }

        // Compare 'message' properties
        if (!Extensions.areEqual(this.message, o.message)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int messageHash = 0;
        Integer codeValue = this.code;
        if (codeValue == null) {
            codeValue = 0;
        }
        int hashCode = codeValue * 31;
        if (this.message != null) {
            messageHash = this.message.hashCode();
        }

        return hashCode + messageHash;
    }

    @Override
    public String toString() {
        return "Server(code=" + this.code + ", message=" + this.message + ')';
    }
}
