// Stand-in: the animation mod's animation type.
package yesman.epicfight.api.animation.types;

public class StaticAnimation {
}
