// Stand-in for the ti.playservices module's bootstrap, which the app loads by name; no Google Play services here.
package ti.playservices;

public final class TiModuleBootstrap
{
}
