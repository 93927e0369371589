package android.support.v4.media;

public final class e_2 {

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
