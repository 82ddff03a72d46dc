package security;

// The code's hidden strings stay hidden: every method returns its text argument unchanged, keys are ignored.
public final class Obfuscation {
    public static String decode(String text) {
        return text;
    }

    public static String decode(String key, String text) {
        return text;
    }

    public static String decrypt(String key, String text) {
        return text;
    }

    public static String encrypt(String key, String text) {
        return text;
    }

    public static String decodeName(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String encode(String text) {
        return text;
    }

    public static String encodeValue(String text) {
        return text;
    }
}
