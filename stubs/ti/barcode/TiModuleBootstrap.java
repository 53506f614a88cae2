// Stand-in for the ti.barcode module's bootstrap, which the app loads by name; no barcode scanning here.
package ti.barcode;

public final class TiModuleBootstrap
{
}
