// Stand-in for Fabric Loader's Mixin global property service: a map
package standin;

import java.util.*;
import org.spongepowered.asm.service.*;

public final class GlobalProperties implements IGlobalPropertyService {
    record Key(String name) implements IPropertyKey {}
    final Map<IPropertyKey, Object> map = new HashMap<>();

    public IPropertyKey resolveKey(String n) { return new Key(n); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey k) { return (T) map.get(k); }
    public void setProperty(IPropertyKey k, Object v) { map.put(k, v); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey k, T d) { return (T) map.getOrDefault(k, d); }
    public String getPropertyString(IPropertyKey k, String d) { Object v = map.get(k); return v == null ? d : v.toString(); }
}
