// Stand-in: the animation mod's asset handle.
package yesman.epicfight.api.asset;

public interface AssetAccessor<O> {
}
