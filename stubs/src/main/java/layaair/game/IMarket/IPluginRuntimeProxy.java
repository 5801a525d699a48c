// Stand-in for the LayaAir engine: what the engine asks of the app.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    String laya_get_value(String key);
}
