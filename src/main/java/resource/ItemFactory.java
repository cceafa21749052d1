package resource;

/**
 * The sink that a pipeline hands its items to.
 */
public interface ItemFactory {
}
