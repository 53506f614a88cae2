// Stand-in for the firebase.core module's bootstrap, which the app loads by name; no Firebase here.
package firebase.core;

public final class TiModuleBootstrap
{
}
