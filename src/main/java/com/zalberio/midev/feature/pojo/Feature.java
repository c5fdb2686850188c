/*
 * Plain value object holding a geometry, a property map and an id, with equality and hashing over
 * all three fields.
 */
package com.zalberio.midev.feature.pojo;

import com.zalberio.midev.geometry.IGeometry;
import com.zalberio.midev.geometry.operations.Equals;

import java.util.Map;

public final class Feature {
  private final IGeometry m_geometry;
  private final Map<String, Object> m_properties;
  private final String m_id;

  public Feature(IGeometry geometry, Map<String, Object> properties, String id) {
    m_geometry = geometry;
    m_properties = properties;
    m_id = id;
  }

  public IGeometry getGeometry() {
    return this.m_geometry;
  }

  public Map<String, Object> getProperties() {
    return this.m_properties;
  }

  public String getId() {
    return this.m_id;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      Feature feature = (Feature)o;
      // Geometries are compared through the Equals operation, not through the geometry's own
      // equals.
      if (!Equals.equals(this.m_geometry, feature.getGeometry())) {
        return false;
      } else {
        // A null property map equals only another null map, so an empty map and null are not
        // equal.
        if (this.m_properties != null) {
          if (!this.m_properties.equals(feature.m_properties)) {
            return false;
          }
        } else if (feature.m_properties != null) {
          return false;
        }

        return this.m_id != null ? this.m_id.equals(feature.m_id) : feature.m_id == null;
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    // The geometry's hash is taken without a null check, while the properties and id each fall
    // back to 0 when null.
    int result = this.m_geometry.hashCode();
    result = 31 * result + (this.m_properties != null ? this.m_properties.hashCode() : 0);
    result = 31 * result + (this.m_id != null ? this.m_id.hashCode() : 0);
    return result;
  }
}
