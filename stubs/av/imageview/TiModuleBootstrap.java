// Stand-in for the av.imageview module's bootstrap, which the app loads by name; no image loading here.
package av.imageview;

public final class TiModuleBootstrap
{
}
