// Stand-in for the se.simbio.encryption library: it decodes nothing, decryptOrNull always answers null.
package se.simbio.encryption;

public final class Encryption {
    private Encryption() {
    }

    public static Encryption getDefault(String key, String salt, byte[] iv) {
        return new Encryption();
    }

    /** Answers null, as the library does when it cannot decrypt. */
    public String decryptOrNull(String data) {
        return null;
    }
}
