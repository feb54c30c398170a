package css.core.util;

/**
 * Error codes shared by the CSS metadata classes. The validators implement it; none of its members
 * is used yet.
 */
public interface CssErrorCodes
{
}
