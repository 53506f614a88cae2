// Stand-in for the facebook module's bootstrap, which the app loads by name; no Facebook sign-in here.
package facebook;

public final class TiModuleBootstrap
{
}
