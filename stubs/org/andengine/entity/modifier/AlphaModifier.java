// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	private final float from, to;

	public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
		this(duration, fromAlpha, toAlpha, null);
	}

	public AlphaModifier(float duration, float fromAlpha, float toAlpha, IEntityModifierListener listener) {
		super(duration, listener);
		from = fromAlpha;
		to = toAlpha;
	}

	@Override
	protected void onApply(IEntity item, float fraction) {
		item.setAlpha(from + (to - from) * fraction);
	}
}
