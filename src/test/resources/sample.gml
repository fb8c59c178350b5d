<?xml version="1.0" encoding="UTF-8"?>
<core:CityModel xmlns:core="http://www.opengis.net/citygml/2.0" xmlns:bldg="http://www.opengis.net/citygml/building/2.0"
    xmlns:gen="http://www.opengis.net/citygml/generics/2.0" xmlns:luse="http://www.opengis.net/citygml/landuse/2.0"
    xmlns:veg="http://www.opengis.net/citygml/vegetation/2.0" xmlns:gml="http://www.opengis.net/gml"
    xmlns:energy="http://www.sig3d.org/citygml/2.0/energy/1.0">
  <gml:boundedBy>
    <gml:Envelope srsName="EPSG:25832" srsDimension="3">
      <gml:lowerCorner>100 200 0</gml:lowerCorner>
      <gml:upperCorner>130 230 10</gml:upperCorner>
    </gml:Envelope>
  </gml:boundedBy>
  <core:cityObjectMember>
    <bldg:Building gml:id="B1">
      <bldg:consistsOfBuildingPart>
        <bldg:BuildingPart gml:id="B1_P1">
          <bldg:function>1000</bldg:function>
          <bldg:yearOfConstruction>1975</bldg:yearOfConstruction>
          <bldg:boundedBy>
            <bldg:WallSurface gml:id="B1_P1_wall">
              <bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember>
                <gml:Polygon gml:id="B1_P1_wall_poly"><gml:exterior><gml:LinearRing>
                  <gml:posList>100 200 0 110 200 0 110 200 10 100 200 10 100 200 0</gml:posList>
                </gml:LinearRing></gml:exterior></gml:Polygon>
              </gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface>
            </bldg:WallSurface>
          </bldg:boundedBy>
        </bldg:BuildingPart>
      </bldg:consistsOfBuildingPart>
      <bldg:consistsOfBuildingPart>
        <bldg:BuildingPart gml:id="B1_P2">
          <bldg:boundedBy>
            <bldg:RoofSurface gml:id="B1_P2_roof">
              <bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember>
                <gml:Polygon gml:id="B1_P2_roof_poly"><gml:exterior><gml:LinearRing>
                  <gml:posList>110 200 10 120 200 10 120 210 10 110 210 10 110 200 10</gml:posList>
                </gml:LinearRing></gml:exterior></gml:Polygon>
              </gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface>
            </bldg:RoofSurface>
          </bldg:boundedBy>
        </bldg:BuildingPart>
      </bldg:consistsOfBuildingPart>
    </bldg:Building>
  </core:cityObjectMember>
  <core:cityObjectMember>
    <bldg:Building gml:id="B2">
      <gen:stringAttribute name="yearOfConstruction"><gen:value>1950</gen:value></gen:stringAttribute>
      <gen:stringAttribute name="PLUTO_year_built"><gen:value>1965</gen:value></gen:stringAttribute>
      <gen:stringAttribute name="baujahr"><gen:value>900</gen:value></gen:stringAttribute>
      <gen:stringAttribute name="atticHeating"><gen:value>warm</gen:value></gen:stringAttribute>
      <gen:stringAttribute name="basementHeating"><gen:value>NotHeated</gen:value></gen:stringAttribute>
      <gen:stringAttribute name="grossVolume"><gen:value>1234.5</gen:value></gen:stringAttribute>
      <gen:stringAttribute name="heatedArea"><gen:value>210</gen:value></gen:stringAttribute>
      <gen:stringAttribute name="meanU"><gen:value>0,45</gen:value></gen:stringAttribute>
      <gen:stringAttribute name="PLUTO_building_class"><gen:value>A1</gen:value></gen:stringAttribute>
      <gen:stringAttribute name="DOITT_ID"><gen:value>12345</gen:value></gen:stringAttribute>
      <bldg:roofType>1000</bldg:roofType>
      <bldg:boundedBy>
        <bldg:GroundSurface gml:id="B2_ground">
          <bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember>
            <gml:Polygon gml:id="B2_ground_poly"><gml:exterior><gml:LinearRing>
              <gml:posList>120 220 0 130 220 0 130 230 0 120 230 0 120 220 0</gml:posList>
            </gml:LinearRing></gml:exterior></gml:Polygon>
          </gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface>
        </bldg:GroundSurface>
      </bldg:boundedBy>
      <bldg:boundedBy>
        <bldg:RoofSurface>
          <bldg:lod2MultiSurface><gml:MultiSurface><gml:surfaceMember>
            <gml:Polygon gml:id="B2_roof_poly"><gml:exterior><gml:LinearRing>
              <gml:posList>120 220 8 130 220 8 130 230 8 120 230 8 120 220 8</gml:posList>
            </gml:LinearRing></gml:exterior></gml:Polygon>
          </gml:surfaceMember></gml:MultiSurface></bldg:lod2MultiSurface>
        </bldg:RoofSurface>
      </bldg:boundedBy>
      <energy:volume><energy:VolumeType><energy:type>grossVolume</energy:type></energy:VolumeType></energy:volume>
    </bldg:Building>
  </core:cityObjectMember>
  <core:cityObjectMember>
    <bldg:Building gml:id="B3"/>
  </core:cityObjectMember>
  <core:cityObjectMember>
    <luse:LandUse gml:id="L1"/>
  </core:cityObjectMember>
  <core:cityObjectMember>
    <veg:SolitaryVegetationObject gml:id="V1"/>
  </core:cityObjectMember>
</core:CityModel>
