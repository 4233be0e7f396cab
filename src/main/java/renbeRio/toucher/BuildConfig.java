package renbeRio.toucher;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
