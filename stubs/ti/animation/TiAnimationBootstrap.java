// Stand-in for the ti.animation module's bootstrap, which the app loads by name; no animation here.
package ti.animation;

public final class TiAnimationBootstrap
{
}
