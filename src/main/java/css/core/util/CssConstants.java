package css.core.util;

/**
 * Constants shared by the CSS metadata classes. The validators implement it; none of its members
 * is used yet.
 */
public interface CssConstants
{
}
