package ad.render;

/**
 * Context handed with a network request; it carries nothing of its own.
 */
public class RequestContext {
}
