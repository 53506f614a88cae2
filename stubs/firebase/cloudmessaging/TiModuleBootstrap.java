// Stand-in for the firebase.cloudmessaging module's bootstrap, which the app loads by name; no messaging here.
package firebase.cloudmessaging;

public final class TiModuleBootstrap
{
}
