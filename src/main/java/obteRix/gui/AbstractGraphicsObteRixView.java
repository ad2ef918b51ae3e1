package obteRix.gui;

import java.awt.image.BufferedImage;

/**
 * A view that shows a picture, drawn once, when it is first asked for.
 */
public abstract class AbstractGraphicsObteRixView extends AbstractObteRixView {
	private BufferedImage image = null;

	public AbstractGraphicsObteRixView(String name, boolean border, AbstractObteRixGUI gui) {
		super(name, border, gui);
	}

	protected abstract BufferedImage createImage();

	public BufferedImage getImage() {
		if (image == null) {
			image = createImage();
		}
		return image;
	}

}
