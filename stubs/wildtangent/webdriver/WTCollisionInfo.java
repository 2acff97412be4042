// Stand-in for the WildTangent Web Driver engine: nothing collides here.
package wildtangent.webdriver;

public class WTCollisionInfo {
}
