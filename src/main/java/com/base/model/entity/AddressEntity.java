/*
 * Static helpers over a two-level area tree taken from the AddressRepository lazy instance:
 * top-level areas, each with an optional children list of cities. Lookups by id, id pair or name
 * scan the lists in order and return the first match or null. Levels are told apart by the value
 * "1": an id of "1" marks the country, a pid of "1" a top-level area, and anything else a city.
 * Other helpers turn an entity into the "pid,id" find-job string and back, and into picker
 * positions.
 */
package com.base.model.entity;

import android.graphics.Point;

import com.base.address.AddressRepository;
import com.base.util.ListUtils2;
import com.daltato.utils.text.TextHelper;

import java.util.List;

/**
 * 区域实体
 */
public class AddressEntity extends SelectTypeEntity {
	/**
	 * 国家级id：固定值=1
	 */
	public static final String COUNTY_ID = "1";
	/**
	 * 是直辖市或特别行政区
	 */
	public static final List<String> underProvince = ListUtils2.asList(new String[] { "2", "27", "32", "25", "33", "34", "35" });

	/**
	 * Unchecked cast of the inherited children list; elements are not checked, so a wrong element
	 * type fails only where one is read as AddressEntity.
	 */
	@Override
	public List<AddressEntity> getChildren() {
		return (List<AddressEntity>) children;
	}

	/**
	 * 根据省id获取区域实体
	 * @param provinceId 省id
	 * @return 区域实体
	 */
	public static SelectTypeEntity getByProvinceId(final String provinceId) {
		// Scans only the top level, so a city id never matches; every area id must be non-null for
		// equals to be called on it.
		final List<AddressEntity> areaLists = AddressRepository.Companion.getLazyInstance().getAreas();
		for (int i = 0, len = areaLists.size(); i < len; i++) {
			AddressEntity entity = areaLists.get(i);
			if (entity.id.equals(provinceId)) {
				return entity;
			}
		}
		return null;
	}

	/**
	 * 根据市级区域id查找实体
	 * @param cityId 市级区域id
	 * @return 区域实体
	 */
	public static SelectTypeEntity getByCityId(String cityId) {
		final List<AddressEntity> areaLists = AddressRepository.Companion.getLazyInstance().getAreas();
		for (int i = 0, len = areaLists.size(); i < len; i++) {
			AddressEntity entity = areaLists.get(i);
			// An area with cities is matched only through its children, never by its own id, while
			// a childless area is matched by its own id; so the id of a top-level area that has
			// cities gives null unless one of its cities shares it.
			if (!ListUtils2.isEmpty(entity.getChildren())) {
				final List<? extends SelectTypeEntity> cities = entity.children;
				for (int j = 0, cityLen = cities.size(); j < cityLen; j++) {
					if (cities.get(j).getId().equals(cityId)) {
						return cities.get(j);
					}
				}
			} else {
				if (entity.id.equals(cityId)) {
					return entity;
				}
			}
		}

		return null;
	}

	public static SelectTypeEntity getFindJobAddressById(String localId) {
		// Inverse of getFindJobAddressId: "66" becomes ("1", "66"), "5,66" becomes ("5", "66");
		// empty input, "0" or three or more parts give null.
		if (TextHelper.INSTANCE.isNonEmpty(localId) && !"0".equals(localId)) {
			String[] ids = localId.split(",");
			if (ids.length == 1) {
				return new SelectTypeEntity("1", ids[0]);
			} else if (ids.length == 2) {
				return new SelectTypeEntity(ids[0], ids[1]);
			}
		}
		return null;
	}

	/**
	 * 查找找工作页面的区域id
	 */
	public static String getFindJobAddressId(SelectTypeEntity addressEntity) {
		if (addressEntity == null) {
			return "";
		}
		// Top-level areas (pid "1") are encoded by id alone, others as pid and id: pid "5", id
		// "66" gives "5,66".
		if ("1".equals(addressEntity.getPid())) {
			return addressEntity.id;
		}
		return addressEntity.pid + "," + addressEntity.id;
	}

	/**
	 * 获取“找工作”参数的省id
	 */
	public static String getFindJobProvinceId(SelectTypeEntity addressEntity) {
		if (addressEntity == null) {
			return "";
		}

		// A childless entity gives its own id; one with children gives its pid, which is "1" for a
		// top-level area.
		if (ListUtils2.isEmpty(addressEntity.children)) {
			return addressEntity.id;
		}

		return addressEntity.pid;
	}

	/**
	 * 根据省id与市id获取区域实体，省id为国家级id时返回第一个区域。
	 *
	 * @param provinceId 省id
	 * @param cityId 市id
	 * @return 区域实体
	 */
	public static SelectTypeEntity getById(String provinceId, String cityId) {
		final List<AddressEntity> areaLists = AddressRepository.Companion.getLazyInstance().getAreas();
		for (int i = 0, len = areaLists.size(); i < len; i++) {
			AddressEntity entity = areaLists.get(i);
			// The country id returns the first area on the first pass, whatever cityId is; an
			// empty area list still gives null.
			if (COUNTY_ID.equals(provinceId)) {
				return entity;
			} else if (entity.getId().equals(provinceId)) {
				// A matched area without cities is returned itself; with cities, only a city whose
				// id equals cityId is returned, otherwise the scan moves on to later areas.
				if (ListUtils2.isEmpty(entity.getChildren())) {
					return entity;
				}
				final List<? extends SelectTypeEntity> cities = entity.children;
				for (int j = 0, cityLen = cities.size(); j < cityLen; j++) {
					if (cities.get(j).getId().equals(cityId)) {
						return cities.get(j);
					}
				}
			}
		}
		return null;
	}

	public static String[] getPNameCName(String localId) {
		// Returns the raw comma-separated parts, e.g. "5,66" gives ["5", "66"]; "0" or empty input
		// gives null.
		if ("0".equals(localId)) {
			return null;
		}
		if (TextHelper.INSTANCE.isNonEmpty(localId)) {
			String[] ids = localId.split(",");
			return ids;
		}

		return null;
	}

	/**
	 * 获取省市区的position索引
	 */
	public static Point getPoint(SelectTypeEntity addressEntity) {
		// x is the index in the top-level list, y the index within that area's children, and -1
		// means not found; indexOf relies on the entities' equals.
		Point result = new Point(-1, -1);

		List<AddressEntity> lists = AddressRepository.Companion.getLazyInstance().getAreas();

		if (addressEntity == null || ListUtils2.isEmpty(lists)) {
			return result;
		}
		// An entity with neither name nor parent name gives (-1, -1) even if its ids would match.
		if (!TextHelper.INSTANCE.isNonEmpty(addressEntity.getName()) && !TextHelper.INSTANCE.isNonEmpty(addressEntity.getParentName())) {
			return result;
		}
		if (ListUtils2.isEmpty(addressEntity.getChildren()) && "1".equals(addressEntity.getPid())) {
			result.x = lists.indexOf(addressEntity);
			return result;
		}

		boolean flag = true;
		if ("1".equals(addressEntity.getId()) || "1".equals(addressEntity.getPid())) {
			// 1级
			flag = false;
		}
		if (flag) {
			// 2级
			for (int i = 0, len = lists.size(); i < len; i++) {
				if (lists.get(i).getId().equals(addressEntity.getPid())) {
					result.x = i;
					break;
				}
			}
			if (result.x != -1) {
				result.y = ((AddressEntity) lists.get(result.x)).children.indexOf(addressEntity);
			}
		} else {
			// 1级
			result.x = lists.indexOf(addressEntity);
		}

		return result;
	}

	/**
	 * False when pid or id is "1", true otherwise, including for null arguments: ("5", "66") gives
	 * true, ("1", "5") gives false.
	 */
	public static boolean isCity(String addressPid, String addressId) {
		boolean flag = true;// 城市
		if ("1".equals(addressPid)) {
			// 1级
			flag = false;
		} else if ("1".equals(addressId)) {
			flag = false;
		}
		return flag;
	}

	public static boolean isUnderProvince(String areaId) {
		return underProvince.contains(areaId);
	}

	/**
	 * Same steps as getPoint, but over the caller's list and reading children through getChildren,
	 * so any SelectTypeEntity tree can be used.
	 */
	public static <T extends SelectTypeEntity> Point getPointA(SelectTypeEntity addressEntity, List<T> lists) {
		Point result = new Point(-1, -1);

		if (addressEntity == null || ListUtils2.isEmpty(lists)) {
			return result;
		}
		if (!TextHelper.INSTANCE.isNonEmpty(addressEntity.getName()) && !TextHelper.INSTANCE.isNonEmpty(addressEntity.getParentName())) {
			return result;
		}
		if (ListUtils2.isEmpty(addressEntity.getChildren()) && "1".equals(addressEntity.getPid())) {
			result.x = lists.indexOf(addressEntity);
			return result;
		}

		boolean flag = true;
		if ("1".equals(addressEntity.getId()) || "1".equals(addressEntity.getPid())) {
			// 1级
			flag = false;
		}
		if (flag) {
			// 2级
			for (int i = 0, len = lists.size(); i < len; i++) {
				if (lists.get(i).getId().equals(addressEntity.getPid())) {
					result.x = i;
					break;
				}
			}
			if (result.x != -1) {
				result.y = lists.get(result.x).getChildren().indexOf(addressEntity);
			}
		} else {
			// 1级
			result.x = lists.indexOf(addressEntity);
		}
		return result;
	}

	public static boolean isProvinceHaveCity(SelectTypeEntity addressEntity) {
		if (addressEntity == null) {
			return false;
		}
		// True only for a top-level entity (pid "1") whose children list is non-empty.
		return "1".equals(addressEntity.getPid()) && !ListUtils2.isEmpty(addressEntity.getChildren());
	}

	/**
	 * 根据ID查询省市区对象实体
	 */
	public static SelectTypeEntity getAreaById(String localId) {
		// Searches the flat address list, checking each entry's own id before its children, so an
		// entry shadows a child with the same id.
		List<AddressEntity> list = AddressRepository.Companion.getLazyInstance().getFlatAddresses();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			AddressEntity entity = list.get(i);
			if (entity.id.equals(localId)) {
				return entity;
			}
			if (!ListUtils2.isEmpty(entity.getChildren())) {
				final List<? extends SelectTypeEntity> cities = entity.children;
				for (int j = 0, cityLen = cities.size(); j < cityLen; j++) {
					if (cities.get(j).getId().equals(localId)) {
						return cities.get(j);
					}
				}
			}
		}
		return null;
	}

	public static SelectTypeEntity getByName(String localName, String cityName) {
		if (!TextHelper.INSTANCE.isNonEmpty(localName)) {
			return null;
		}
		List<AddressEntity> areaLists = AddressRepository.Companion.getLazyInstance().getAreas();
		for (int i = 0, len = areaLists.size(); i < len; i++) {
			AddressEntity entity = areaLists.get(i);
			// Names are compared with TextHelper.isOneContainedInOther on ad_name; the first
			// matching area wins.
			if (TextHelper.INSTANCE.isOneContainedInOther(entity.getAd_name(), localName)) {
				if (ListUtils2.isEmpty(entity.getChildren())) {
					return entity;
				}
				final List<? extends SelectTypeEntity> cities = entity.children;
				for (int j = 0, cityLen = cities.size(); j < cityLen; j++) {
					if (TextHelper.INSTANCE.isOneContainedInOther(cities.get(j).getAd_name(), cityName)) {
						return cities.get(j);
					}
				}
				// An area matched by name with no matching city is returned itself rather than
				// null.
				return entity;
			}
		}
		return null;
	}

	public static boolean isUnderProvince(SelectTypeEntity addressEntity) {
		if (addressEntity == null) {
			return false;
		}
		return "1".equals(addressEntity.getPid()) && ListUtils2.isEmpty(addressEntity.getChildren());
	}

	public static boolean isProvince(SelectTypeEntity addressEntity) {
		if (addressEntity == null) {
			return false;
		}
		return "1".equals(addressEntity.getPid());
	}

	public static boolean isCountry(SelectTypeEntity addressEntity) {
		if (addressEntity == null) {
			return false;
		}
		return "1".equals(addressEntity.getId());
	}

	public static boolean isCity(SelectTypeEntity addressEntity) {
		if (addressEntity == null) {
			return false;
		}
		return !("1".equals(addressEntity.getPid()) || "1".equals(addressEntity.getId()));
	}

	public static boolean isValidCityId(String cityId) {
		// "0" counts as no city, as in getFindJobAddressById and getPNameCName.
		return TextHelper.INSTANCE.isNonEmpty(cityId) && !"0".equals(cityId);
	}
}
