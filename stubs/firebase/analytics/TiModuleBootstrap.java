// Stand-in for the firebase.analytics module's bootstrap, which the app loads by name; no analytics here.
package firebase.analytics;

public final class TiModuleBootstrap
{
}
